package fetch

/** The parameters a load source's fetch is called with (see adload.flow.fetchContinuation). */
class FetchParams
