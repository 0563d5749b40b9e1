package app.auth.rpc2;

/**
 * Reply of verifyQrCode: a struct with no fields, read and written as CheckQrCodeVerifiedResponse
 * is.
 */
public class VerifyQrCodeResponse extends CheckQrCodeVerifiedResponse {
}
