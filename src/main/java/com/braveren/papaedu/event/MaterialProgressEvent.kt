/*
 * Carries no data; the event's type alone is the signal.
 */
package com.braveren.papaedu.event

class MaterialProgressEvent
