/*
 * Three policy values: biometrics only, biometrics or device credentials, or none.
 */
package app.auth.biometry;

public enum BiometryPolicy {
    ONLY_BIOMETRICS,
    BIOMETRICS_OR_CREDENTIALS,
    NONE
}
