/*
 * Decodes QR codes for the zxing Reader interface by trying a list of readers in order. Each
 * decode call rebuilds that list from its hints and keeps the hints for the readers. It returns
 * the first result and throws NotFoundException when none succeeds. reset acts on the readers from
 * the most recent decode.
 */
package com.linecorp.linelite.app.main.sticker2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class QrCodeDecoder implements Reader
{
    private Map hints;
    private Reader[] readers;

    @Override
    public final Result decode(BinaryBitmap image, Map hints) throws NotFoundException
    {
        this.hints = hints;

        boolean tryHarder = (hints != null) && hints.containsKey(DecodeHintType.TRY_HARDER);

        // POSSIBLE_FORMATS is read only when hints are given; with null hints the list falls back
        // below.
        Collection decodeFormats = (hints == null) ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);

        Collection readers = new ArrayList();
        if (decodeFormats != null && decodeFormats.contains(BarcodeFormat.QR_CODE))
        {
            readers.add(new QRCodeReader());
        }

        // Both branches add one QRCodeReader. The list holds one whether or not QR_CODE was
        // requested.
        if (readers.isEmpty())
        {
            readers.add(new QRCodeReader());
        }

        this.readers = (Reader[]) readers.toArray(new Reader[readers.size()]);

        return decodeWithReaders(image);
    }

    @Override
    public final Result decode(BinaryBitmap image) throws NotFoundException
    {
        // Same as decoding with null hints, which yields the default QRCodeReader.
        return decode(image, null);
    }

    @Override
    public final void reset()
    {
        // Does nothing before the first decode, because readers is still null then.
        if (readers != null)
        {
            for (Reader reader : readers)
            {
                reader.reset();
            }
        }
    }

    private Result decodeWithReaders(BinaryBitmap image) throws NotFoundException
    {
        if (readers != null)
        {
            for (Reader reader : readers)
            {
                try
                {
                    // A ReaderException from one reader moves on to the next reader, whose result,
                    // if any, is returned.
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
