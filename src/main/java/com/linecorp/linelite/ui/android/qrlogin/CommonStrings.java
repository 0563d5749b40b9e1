/*
 * Holds the labels and messages for the QR code login screens and menu entries in static fields
 * that can be changed at runtime.
 */
package com.linecorp.linelite.ui.android.qrlogin;

public final class CommonStrings {

    public static String qrCodeScan             = "QrCode Scan";
    public static String qrCodeLogin            = "QrCodeLogin";

    /**
     * The Korean texts are the login label and the success, expired QR code and failure messages,
     * and the messages break lines with \n.
     */
    public static String login                  = "로그인";
    public static String loginSuccess           = "로그인했습니다.\n다른 기기의 화면을 확인해 주세요.";
    public static String qrCodeExpired          = "유효기간이 지난 QR 코드입니다.\nQR 코드를 새로 만들고 다시 시도해 주세요.";
    public static String loginFailed            = "로그인하지 못했습니다.\n설정 > 계정에서\n로그인 허용을 켜주세요.";

    public static String settings               = "Settings";
    public static String lineToday              = "LINE Today";
    public static String lineTimeline           = "LINE Timeline";
    public static String lineJobs               = "LINE Jobs";
    public static String myHome                 = "My Home";
}
