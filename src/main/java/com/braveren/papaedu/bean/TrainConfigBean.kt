/*
 * Pairs one SpeakingAppointment with a list of SpeakingPlanCategory entries.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainConfigBean(val speaking_appointment: SpeakingAppointment, val speaking_plan_categories: List<SpeakingPlanCategory>)
