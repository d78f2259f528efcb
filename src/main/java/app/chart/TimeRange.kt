package app.chart

/**
 * The chart period choices of the seller dashboard and the product metrics screen, with the text
 * shown on each choice: 7 daily buckets, 8 weekly buckets, the month in 4 weeks, 12 monthly buckets.
 */
enum class TimeRange(val label: String) {
    DAYS_7("7 Days"),
    WEEK("8 Weeks"),
    MONTH("Month"),
    YEAR("12 Months")
}
