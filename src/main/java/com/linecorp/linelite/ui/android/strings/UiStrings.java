/*
 * Holds user-facing labels and messages as public static fields that are not final, so any code
 * can reassign them. The login and QR messages are in Korean and use \n for line breaks, while the
 * other labels are in English.
 */
package com.linecorp.linelite.ui.android.strings;

public final class UiStrings {
	public static String loginLabel = "로그인";
	public static String loginSuccessMessage = "로그인했습니다.\n다른 기기의 화면을 확인해 주세요.";
	public static String loginFailedMessage = "로그인하지 못했습니다.\n설정 > 계정에서\n로그인 허용을 켜주세요.";
	public static String qrCodeLoginLabel = "QrCodeLogin";
	public static String qrCodeScanLabel = "QrCode Scan";
	public static String qrExpiredMessage = "유효기간이 지난 QR 코드입니다.\nQR 코드를 새로 만들고 다시 시도해 주세요.";
	public static String settingsLabel = "Settings";
	public static String myHomeLabel = "My Home";
	public static String lineTodayLabel = "LINE Today";
	public static String lineTimelineLabel = "LINE Timeline";
	public static String lineJobsLabel = "LINE Jobs";
	public static String unsupportedSchemeMessage = "Unsupported scheme";
}
