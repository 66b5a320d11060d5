package apps.cloakedprivacy.com.modelClasses

// a data class for cards with a title, source and url
data class CardItem(
    var title: String,
    var source: String,
    var url: String
)
