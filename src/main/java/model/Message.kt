package model

// time is epoch millis (util.Clock.now()).
data class Message(val author: String, val content: String, val time: Long)
