/*
 * Holds one price entry of a sticker package: the amount plus symbol, currency and country
 * strings, all set once by the constructor.
 */
package com.linecorp.linelite.app.main.sticker;

public final class StickerPrice {
    private double price;
    private String symbol;
    private String currency;
    private String country;

    public StickerPrice(double price, String symbol, String currency, String country) {
        this.price = price;
        this.symbol = symbol;
        this.currency = currency;
        this.country = country;
    }
}
