package com.linecorp.linelite.app.main.sticker2;

import addon.zxing.BarcodeFormat;
import addon.zxing.BinaryBitmap;
import addon.zxing.DecodeHintType;
import addon.zxing.NotFoundException;
import addon.zxing.Reader;
import addon.zxing.ReaderException;
import addon.zxing.Result;
import addon.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Every decode runs exactly one QRCodeReader, whatever formats the hints list.
 */
public final class QrCodeDecoder implements Reader
{
    private Map hints;
    private Reader[] readers;

    @Override
    public final Result decode(BinaryBitmap image, Map hints) throws NotFoundException
    {
        // Stored so decodeWithReaders passes the same hints to each reader.
        this.hints = hints;

        boolean tryHarder = (hints != null) && hints.containsKey(DecodeHintType.TRY_HARDER);

        Collection decodeFormats = (hints == null) ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);

        Collection readers = new ArrayList();
        if (decodeFormats != null && decodeFormats.contains(BarcodeFormat.QR_CODE))
        {
            readers.add(new QRCodeReader());
        }

        // With no hints, or with no QR_CODE format, the list is empty here, so a QRCodeReader is
        // added anyway.
        if (readers.isEmpty())
        {
            readers.add(new QRCodeReader());
        }

        this.readers = (Reader[]) readers.toArray(new Reader[readers.size()]);

        return decodeWithReaders(image);
    }

    /**
     * Returns the first reader's result. A ReaderException moves on to the next reader. If none
     * succeed, it throws NotFoundException.
     */
    private Result decodeWithReaders(BinaryBitmap image) throws NotFoundException
    {
        if (readers != null)
        {
            for (Reader reader : readers)
            {
                try
                {
                    return reader.decode(image, hints);
                }
                catch (ReaderException re)
                {
                    // continue looking
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
