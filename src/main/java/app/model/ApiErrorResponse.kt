/*
 * Gson maps an error body into a top-level code and message plus an optional nested ApiError
 * carrying status, message and debugger text. Only the nested type defines value equality; the
 * outer one compares by identity.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ApiErrorResponse {


    @SerializedName("Error") var error : ApiError? = null
    @SerializedName("code") var code : String? = null
    /**
     * Deserialization accepts either "Message" or "message", while serialization writes "Message".
     */
    @SerializedName(value = "Message", alternate = arrayOf("message")) var message : String? = null


    class ApiError {
        /**
         * Stays 0 when the status key is absent from the JSON.
         */
        @SerializedName(value = "Status", alternate = arrayOf("status")) var status : Int? = 0
        @SerializedName(value = "Message",alternate = arrayOf("message")) var message : String? = null
        @SerializedName("debugger") var debugger : String? = null


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApiError) return false

            if (status != other.status) return false
            if (message != other.message) return false
            if (debugger != other.debugger) return false

            return true
        }

        override fun hashCode(): Int {
            var result = status?.hashCode() ?: 0
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + (debugger?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Status is printed under the label code.
            return "ApiError(code=$status, message=$message, debugger=$debugger)"
        }
    }

}
