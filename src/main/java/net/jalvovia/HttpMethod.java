/*
 * Enum of five HTTP request methods: GET, POST, PUT, DELETE and PATCH.
 */
package net.jalvovia;

public enum HttpMethod
{
	GET,
	POST,
	PUT,
	DELETE,
	PATCH;

	private HttpMethod(){}

}
