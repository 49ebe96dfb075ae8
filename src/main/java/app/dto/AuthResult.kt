/*
 * Makes app.auth.AuthResult usable under the same name inside app.dto.
 */
package app.dto

typealias AuthResult = app.auth.AuthResult
