package app.ixlatec

/** The provider search the payroll-provider screen last ran. */
class SearchRequest(val term: String, val kind: String)
