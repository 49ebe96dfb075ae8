/*
 * Lets code in package crypto refer to security.Encryptor as Encryptor.
 */
package crypto

typealias Encryptor = security.Encryptor
