package welritec.meta

/**
 * The backend request an answer or error belongs to, by its request id (WelritecDomainException.meta).
 */
data class RequestContext(val requestId: String)
