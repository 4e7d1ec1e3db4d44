package status

/** Review state of the partner's profile, from Partner.status (1 pending, 2 approved, 3 rejected). */
enum class ReviewStatus { None, Pending, Approved, Rejected }

object ReviewStatusDefaults {
    val DEFAULT = ReviewStatus.None
}
