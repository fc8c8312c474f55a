package category

/** The link-item categories the search filters by (the link API's `kind`). */
object Categories {
    enum class CategoryId(val id: String) {
        Gig("gig"),
        Payroll("payroll"),
        Employer("employer")
    }
}
