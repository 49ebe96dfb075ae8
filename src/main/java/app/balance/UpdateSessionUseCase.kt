/*
 * Lets balance code name the session use case from app.balance.
 */
package app.balance

typealias UpdateSessionUseCase = app.session.UpdateSessionUseCase
