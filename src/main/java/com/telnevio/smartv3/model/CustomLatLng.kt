package com.telnevio.smartv3.model

/** A track point in the coordinates of the map it is shown on, with its time in milliseconds. */
data class CustomLatLng(var latitude: Double, var longitude: Double, var time: Long)

