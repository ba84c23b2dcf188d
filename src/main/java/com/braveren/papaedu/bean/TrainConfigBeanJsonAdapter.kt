/*
 * Reads and writes TrainConfigBean as a JSON object with the keys speaking_appointment and
 * speaking_plan_categories. Each value goes to an adapter for its type, taken from the Moshi
 * instance. fromJson keeps the values in nullable locals while it scans keys in any order, and
 * builds the bean after endObject. toJson emits both keys in a fixed order.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrainConfigBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrainConfigBean>() {

    /**
     * selectName returns 0 for speaking_appointment, 1 for speaking_plan_categories and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("speaking_appointment", "speaking_plan_categories")

    private val speakingAppointmentAdapter: JsonAdapter<SpeakingAppointment> = moshi.adapter(
        SpeakingAppointment::class.java, emptySet(), "speaking_appointment")

    private val listOfSpeakingPlanCategoryAdapter: JsonAdapter<List<SpeakingPlanCategory>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SpeakingPlanCategory::class.java),
            emptySet(), "speaking_plan_categories")

    /**
     * 37 is the exact length of GeneratedJsonAdapter(TrainConfigBean): 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TrainConfigBean").append(')')
    }

    override fun fromJson(reader: JsonReader): TrainConfigBean {
        var speakingAppointment: SpeakingAppointment? = null
        var speakingPlanCategories: List<SpeakingPlanCategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds null fails immediately, and the error names the
                // field.
                0 -> speakingAppointment = speakingAppointmentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("speaking_appointment", "speaking_appointment", reader)
                1 -> speakingPlanCategories = listOfSpeakingPlanCategoryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("speaking_plan_categories", "speaking_plan_categories", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is consumed, nested or not, so an unknown key never breaks
                    // the scan.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent from the object throws here, because neither property has a
        // default.
        return TrainConfigBean(
            speaking_appointment = speakingAppointment ?: throw Util.missingProperty("speaking_appointment", "speaking_appointment", reader),
            speaking_plan_categories = speakingPlanCategories ?: throw Util.missingProperty("speaking_plan_categories", "speaking_plan_categories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TrainConfigBean?) {
        // A null bean is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("speaking_appointment")
        speakingAppointmentAdapter.toJson(writer, value.speaking_appointment)
        writer.name("speaking_plan_categories")
        listOfSpeakingPlanCategoryAdapter.toJson(writer, value.speaking_plan_categories)
        writer.endObject()
    }
}
