/*
 * Makes app.auth.AuthResult usable from package auth under the same simple name.
 */
package auth

typealias AuthResult = app.auth.AuthResult
