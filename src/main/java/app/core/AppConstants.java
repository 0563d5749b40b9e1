package app.core;

/**
 * Miscellaneous constants used by the application.
 */
public class AppConstants {

    /**
     * Country codes.
     */
    public static final String[] countryCodes = new String[] {
            "KR", "DK", "HK", "NO", "SE", "EE", "CZ", "JP", "RO", "SK", "TW", "TH", "SG", "FJ",
            "KY", "VU", "PF", "AS", "VG", "PA", "CR", "NI", "BN", "LB", "JO", "LK", "ME", "KW",
            "GL", "LU", "IE", "IS", "AL", "MT", "AW", "UG", "ZM", "PR", "MD", "BY", "CL", "CD",
            "SC", "BB", "CN", "UY", "FM", "GB", "AT", "SL", "CI", "GN", "BJ", "MU", "TJ", "KN",
            "LC", "HU", "ES", "AD", "BA", "HR", "KZ", "AZ", "CY", "BG", "TR", "DE", "PL", "GI",
            "PT", "NZ", "DO", "TT", "TO", "GT", "SV", "MN", "SA", "IL", "AE", "QA", "BH", "FI",
            "LV", "LT", "SI", "PH", "TL", "ST", "MO", "KH", "LA", "ZA", "SZ", "LS", "CH", "IT",
            "RS", "TN", "MA", "EG", "SN", "GR", "NL", "BE", "FR", "MV"
    };

    /**
     * File extensions that are blocked.
     */
    public static final String[] blockedExtensions = new String[] {
            "apk", "jar", "ipa", "exe", "dmg", "ocx", "scr", "com", "pif", "msi", "efi", "fon",
            "drv", "cpl", "dll", "sys", "app", "ade", "js", "psc1", "mcf", "ps1xml", "isp",
            "msh", "adp", "jse", "psc2", "mda", "ps2", "hlp", "msh1", "ksh", "pst", "mdb",
            "ps2xml", "hpj", "msh2", "asp", "lnk", "reg", "inf", "mdz", "hta", "mshxml", "bas",
            "mad", "scf", "vbp", "msc", "ins", "msh1xml", "bat", "maf", "grp", "vsw", "vbs",
            "msh2xml", "cer", "mag", "sct", "ps1", "ws", "vsmacros", "chm", "mam", "shb",
            "mav", "wsc", "vbe", "msp", "cmd", "maq", "shs", "gadget", "vb", "its", "mst",
            "cnt", "mar", "tmp", "prg", "mde", "ops", "mas", "url", "csh", "mdt", "maw",
            "osd", "mat", "mdw", "der", "wsh", "pcd", "crt", "mau", "wsf", "fxp", "xbap",
            "prf", "xnk", "plg", "pl"
    };
}
