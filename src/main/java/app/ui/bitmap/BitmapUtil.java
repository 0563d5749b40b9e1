/*
 * Decodes images from files, content Uris, streams and byte arrays, often at a reduced
 * power-of-two sample size, and reshapes or recolours bitmaps: circle and rounded-corner masks,
 * centre square crops, tint, grey, sepia, scaling and EXIF orientation. The scaled decoders share
 * one pattern. A bounds-only decode fills outWidth and outHeight, a sample size is derived from
 * them, and the real decode then runs through decodeBitmapWithRetry with a BitmapLoader. The mask
 * transforms also build their output inside a BitmapLoader: they draw a shape onto a transparent
 * ARGB_8888 canvas and then draw the source over it with SRC_IN. The ...Safe variants log any
 * exception and return null instead.
 */
package app.ui.bitmap;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.DevTracer;

import app.chat.media.MemoryBitmapCache;
import app.chat.tabs.DevSettings;
import app.core.AppRuntime;
import app.image.PhotoEntry;
import app.notify.base.Marker;
import app.notify.base.StreamSource;
import app.png.decode.ApngDecoder;
import app.util.FileUtil;
import app.util.IntPair;

import static app.chat.api.AppUtilKt.closeQuietly;
import static app.chat.api.AppUtilKt.decodeBitmapWithRetry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.ellerton.japng.error.PngException;

/**
 * Every helper here is static except getImageSize, which needs an instance.
 */
public class BitmapUtil implements Marker
{
    //-----------------------------------------------------------------------------------------
    // make circle image
    //-----------------------------------------------------------------------------------------
    public static Bitmap cropCircle(final Bitmap src, final int w, final int h) 
    {
        // When the rectangular-thumbnail dev setting is on, the circle mask is skipped and the
        // plain scaled copy is returned, which is null if scaling failed.
        if(DevSettings.enableRectThumbnail.isEnabled() == true)
        {
            return BitmapUtil.scaleSafe(src, w, h);
        }
        try
        {
            // Any exception thrown while building the masked bitmap ends in the catch below, which
            // logs it and returns null.
            Bitmap result = decodeBitmapWithRetry(new BitmapLoader()
            {
                @Override
                public Bitmap load()
                {
                    Bitmap scaled = BitmapUtil.scaleSafe(src, w, h);
                    Bitmap output = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(),
                        Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(output);

                    final Paint paint = new Paint();
                    final Rect rect = new Rect(0, 0, scaled.getWidth(), scaled.getHeight());

                    paint.setAntiAlias(true);
                    // The canvas starts fully transparent, so everything outside the circle stays
                    // clear in the result.
                    canvas.drawARGB(0, 0, 0, 0);
                    paint.setColor(Color.GRAY);
                    // Centre and radius use integer halves of the scaled size, and the radius is
                    // half the width. For a 100x80 bitmap, the circle centred at (50,40) with
                    // radius 50 is clipped at the top and bottom.
                    canvas.drawCircle(scaled.getWidth() / 2, scaled.getHeight() / 2, scaled.getWidth() / 2, paint);

                    // SRC_IN keeps bitmap pixels only where the grey circle already has alpha, so
                    // the grey never shows and the image takes the circle's shape.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(scaled, rect, rect, paint);
                    // scaleSafe may hand back src itself. Only a separate scaled copy is an
                    // intermediate to recycle, and the caller's bitmap is left alone.
                    if(!src.equals(scaled))
                    {
                        scaled.recycle();
                    }
                    return output;
                }
            });

            return result;
        } catch (Exception e)
        {
            LOG.logFullException(e, "");
            return null;
        }
    }

    /**
     * .png 확장자로 저장된 애니메이션 images를 디코드한다.
     *
     * @param filename 파일경로.
     * @return animated png 디코딩 결과물.
     * @throws FileNotFoundException
     */
    public static ApngDecoder.DecodeResult decodeAnimatedPng(String filename) throws FileNotFoundException
    {
        FileInputStream fis = null;
        ApngDecoder.DecodeResult ret = null;

        // Retries the whole open-and-decode while the memory cache can still shrink. A
        // PngException or OutOfMemoryError frees cache space and loops with a fresh stream. The
        // loop ends on success, on a NullPointerException or IllegalArgumentException, or once
        // reduceIfFull reports nothing left to drop; those failure paths return null.
        while(true)
        {
            try
            {
                // A missing file throws FileNotFoundException, which no catch here handles, so it
                // leaves the method.
                fis = new FileInputStream(new File(filename));
                Resources res = LineApplication.instance.getApplicationContext().getResources();
                ret = ApngDecoder.decode(res, fis);
                break;
            } catch(NullPointerException | IllegalArgumentException e)
            {
                DevTracer.INSTANCE.traceStickerLoadException(e);
                LOG.logFullException(e, "");
                break;
            } catch(PngException | OutOfMemoryError e)
            {
                // 용량 오바 ㄷㄷ
                if(!MemoryBitmapCache.instance.reduceIfFull())
                {
                    // 줄이려고 발버둥 쳐도 더는 안 줄어듦 ㅠㅠ
                    LOG.logFullException(e, "");
                    break;
                }
            }
            finally
            {
                // Runs on every pass, so each attempt's stream is closed before the next one is
                // opened.
                closeQuietly(fis);
            }
        }

        return ret;
    }

    /**
     * Local image의 원본을 읽어와서 요청한 사이즈로 디코드해서 bitmap 객체로 돌려준다.
     */
    public static Bitmap decodeSampledUri(Uri imageUri, int reqSize) throws ImageUtilException, FileNotFoundException
    {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        InputStream is = null;
        try
        {
            is = LineApplication.instance.getContentResolver().openInputStream(imageUri);
            BitmapFactory.decodeStream(is, null, options);

            // Calculate inSampleSize: double until one side drops below reqSize,
            // step back once if both sides did
            int width = options.outWidth;
            int height = options.outHeight;
            int sampleSize = 1;

            // Examples with reqSize 1000: a 4000x3000 image goes 1, 2, 4, where 750 drops below
            // 1000 while 1000 does not, so 4 is kept. A 1600x1600 image reaches 2 with both sides
            // at 800 and steps back to 1. An image with no side above reqSize keeps 1.
            if (height > reqSize || width > reqSize)
            {
                while (true)
                {
                    boolean widthBelow = width / sampleSize < reqSize;
                    boolean heightBelow = height / sampleSize < reqSize;
                    if (widthBelow && heightBelow)
                    {
                        // The loop is entered only when a side exceeds reqSize, so both sides
                        // cannot be below at sample size 1, and this halving never goes under 1.
                        sampleSize /= 2;
                        break;
                    }
                    if (widthBelow || heightBelow)
                    {
                        break;
                    }
                    sampleSize *= 2;
                }
            }
            options.inSampleSize = sampleSize;

            options.inJustDecodeBounds = false;
        }
        finally
        {
            // The bounds pass has consumed this stream, so it is closed and the Uri is opened
            // again for the pixel decode.
            closeQuietly(is);
        }

        try
        {
            is = LineApplication.instance.getContentResolver().openInputStream(imageUri);
            Bitmap result = decodeBitmapWithRetry(new StreamBitmapLoader(is, options));
            // A null from the loader becomes ImageUtilException code 1, the same code the other
            // decoders here throw for a null decode.
            if (result == null)
            {
                throw new ImageUtilException(1);
            }
            return result;
        }
        finally
        {
            closeQuietly(is);
        }
    }

    /**
     * Same two-pass decode as decodeSampledUri, but with separate width and height targets and
     * calculateInSampleSize. A stream that supports mark is rewound; otherwise aSrc.open is called
     * a second time.
     */
    public static Bitmap decodeSampledStream(StreamSource aSrc, int reqWidth, int reqHeight) throws ImageUtilException, IOException
    {
        InputStream is = null;
        try
        {
            is = aSrc.open();

            // First decode with inJustDecodeBounds=true to check dimensions
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            // Save state for reset when decode the bounds
            if(is.markSupported() == true) is.mark(Integer.MAX_VALUE);

            BitmapFactory.decodeStream(is, null, options);
            LOG.log(LOG.LEVEL.DEBUG, "BitmapUtil.decodeBounds() original w=" + options.outWidth + ", h=" + options.outHeight);

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;

            if(is.markSupported() == true) is.reset();
            else
            {
                // Without mark support the consumed stream is closed and replaced. The finally
                // below closes whichever stream is current.
                closeQuietly(is);
                is = aSrc.open();
            }

            Bitmap result = null;
            // The anonymous loader needs an effectively final reference, so the current stream is
            // captured here, after any reopen.
            final InputStream input = is;
            result = decodeBitmapWithRetry(new BitmapLoader() {
                @Override
                public Bitmap load()
                {
                    return BitmapFactory.decodeStream(input, null, options);
                }
            });

            if (result == null)
            {
                throw new ImageUtilException(1);
            }
            LOG.log(LOG.LEVEL.INFO, "BitmapUtil.decodeBitmap() decoded w=" + result.getWidth() + ", h=" + result.getHeight());
            return result;
        }
        finally
        {
            closeQuietly(is);
        }
    }

    /**
     * Doubles the sample size only while both halved sides, divided by it, would stay strictly
     * above the request. Example 4000x3000 to 1000x1000: halves are 2000 and 1500. At 1 both
     * exceed 1000; at 2 the width gives exactly 1000, which fails the strict test. So 2 is
     * returned and the decode is 2000x1500. A picture within the request returns 1.
     */
    public static int calculateInSampleSize(int pictureWidth, int pictureHeight, int reqWidth, int reqHeight)
    {
        int inSampleSize = 1;
        if (pictureHeight > reqHeight || pictureWidth > reqWidth)
        {
            int halfHeight = pictureHeight / 2;
            int halfWidth = pictureWidth / 2;
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth)
            {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    // paints the bitmap's opaque pixels in the given color
    public static Bitmap tintBitmap(Bitmap bitmap, int color)
    {
        // With an opaque colour, SRC_ATOP replaces each pixel's colour but keeps its alpha, so
        // transparent areas stay transparent and soft edges stay soft.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        return output;
    }

    // gray copy of the bitmap, each channel a weighted mix of r, g and b
    public static Bitmap toGrayscale(Bitmap bitmap)
    {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        // The first three rows are identical, so r, g and b all receive 0.313R+0.815G+0.082B, and
        // the fourth row passes alpha through. The weights add to 1.21, so a grey of 100 comes out
        // at 121 and bright colours clip at 255.
        matrix.set(new float[]{0.313F, 0.815F, 0.082F, 0.0F, 0.0F, 0.313F, 0.815F, 0.082F, 0.0F, 0.0F, 0.313F, 0.815F,
                0.082F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        return output;
    }

    /**
     * Local image를 읽어와서 bitmap으로 디코드합니다.
     */
    public static Bitmap decodeFile(String fileName) throws ImageUtilException
    {
        // Decodes at full size with no sample size and no existence check, unlike
        // decodeFileScaled.
        return decodeBitmapWithRetry(new FileBitmapLoader(fileName));
    }

    /**
     * pxSize is a pixel-count budget (width times height), not a side length. Zero or less decodes
     * at full size.
     */
    public static Bitmap decodeFileScaled(String fileName, int pxSize) throws ImageUtilException
    {
        if(!FileUtil.fileExists(fileName))
        {
            throw new ImageUtilException(2);
        }

        if(pxSize > 0)
        {
            // Kept separate from boundsOpts, so the bounds-only flag never reaches the real
            // decode.
            Options 		aOpts = new Options();
            int 			aIdx = 1;

            Options boundsOpts = new Options();
            boundsOpts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fileName, boundsOpts);
            IntPair size = new IntPair(boundsOpts.outWidth, boundsOpts.outHeight);
            // halve the dimensions until the pixel count fits within pxSize
            while(size.first * size.second > pxSize)
            {
                // Example with pxSize 1,000,000: 4000x3000 is 12,000,000 pixels, 2000x1500 is
                // 3,000,000 and 1000x750 is 750,000, so the loop stops at sample size 4.
                aIdx *= 2;
                size = new IntPair(size.first / 2, size.second / 2);
            }
            aOpts.inSampleSize = aIdx;

            return decodeBitmapWithRetry(new FileBitmapLoader(fileName, aOpts));
        }

        return decodeBitmapWithRetry(new FileBitmapLoader(fileName));
    }

    public static Bitmap decodeByteArray(byte[] byteArray) throws ImageUtilException
    {
        // Null and empty arrays are rejected before any decode, with the same code 2 that
        // decodeFileScaled throws for a missing file.
        if(byteArray == null || byteArray.length == 0)
            throw new ImageUtilException(2);

        return decodeBitmapWithRetry(new ByteArrayBitmapLoader(byteArray));
    }

    public static Bitmap decodeByteArraySafe(byte[] byteArray)
    {
        Bitmap result = null;
        try
        {
            // pxSize 0 selects the full-size decode. A null or empty array, or any other
            // ImageUtilException, is logged and gives null.
            result = decodeByteArrayScaled(byteArray, 0);
        }
        catch(ImageUtilException e)
        {
            LOG.logFullException(e, "");
        }

        return result;
    }

    public static Bitmap decodeByteArrayScaled(byte[] byteArray, int pxSize) throws ImageUtilException
    {
        if(byteArray == null || byteArray.length == 0)
            throw new ImageUtilException(2);

        if(pxSize > 0)
        {
            Options 		aOpts = new Options();
            int 			aIdx = 1;

            try
            {
                // Uses the same pixel-count halving as decodeFileScaled, with the size taken from
                // AppRuntime.getImageUtil() instead of a bounds decode here.
                IntPair size = AppRuntime.getImageUtil().getImageSize(byteArray);
                while(size.first * size.second > pxSize)
                {
                    aIdx *= 2;
                    size = new IntPair(size.first / 2, size.second / 2);
                }
                aOpts.inSampleSize = aIdx;
            }
            catch(IOException e)
            {
                // If the size cannot be read, aOpts keeps its default inSampleSize, which
                // BitmapFactory treats as 1, so the bytes decode at full size.
                LOG.logFullException(e, "");
            }

            return decodeBitmapWithRetry(new ByteArrayBitmapLoader(byteArray, aOpts));
        }

        return decodeBitmapWithRetry(new ByteArrayBitmapLoader(byteArray));
    }

    public IntPair getImageSize(byte[] fileBytes) throws IOException
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only decode, so no pixel memory is allocated. If the bytes are not a decodable
        // image, BitmapFactory reports -1 for both sides.
        BitmapFactory.decodeByteArray(fileBytes, 0, fileBytes.length, options);
        return new IntPair(options.outWidth, options.outHeight);
    }

    /**
     * Returns the matrix that shows the image upright for an EXIF orientation value. Null means no
     * change is needed; this covers ORIENTATION_NORMAL, undefined and any unknown value, so
     * callers must handle null.
     */
    public static Matrix orientationMatrix(int orientation)
    {
        Matrix m = new Matrix();
        switch (orientation) {
        case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: {
            // flip horizontal
            m.setScale(-1, 1);
            return m;
        }
        case ExifInterface.ORIENTATION_FLIP_VERTICAL: {
            // flip vertical
            m.setRotate(180);
            m.postScale(-1, 1);
            return m;
        }
        case ExifInterface.ORIENTATION_ROTATE_90: {
            // 90 deg right
            m.setRotate(90);
            return m;
        }
        case ExifInterface.ORIENTATION_ROTATE_180: {
            // 180 deg
            m.setRotate(180);
            return m;
        }
        case ExifInterface.ORIENTATION_ROTATE_270: {
            // 270 deg
            m.setRotate(-90);
            return m;
        }
        case ExifInterface.ORIENTATION_TRANSPOSE: {
            // flip vertical and 90 deg
            m.setRotate(90);
            m.postScale(-1, 1);
            return m;
        }
        case ExifInterface.ORIENTATION_TRANSVERSE: {
            // flip vertical and 270 deg
            m.setRotate(-90);
            m.postScale(-1, 1);
            return m;
        }
        default: {
            // no change
            return null;
        }
        }
    }

    // based on exif info
    public static Matrix exifOrientationMatrix(String fname) throws IOException
    {
        ExifInterface exifInfo = new ExifInterface(fname);
        // A missing tag reads as 0, which falls to the default branch and yields null.
        int orientation = exifInfo.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        return orientationMatrix(orientation);
    }

    /**
     * exifOrientationMatrix for an image behind a Uri: the EXIF orientation is read from the
     * content stream. Null when the image needs no rotation.
     */
    public static Matrix getUriRotationMatrix(Uri uri) throws IOException
    {
        InputStream is = LineApplication.instance.getContentResolver().openInputStream(uri);
        try
        {
            ExifInterface exifInfo = new ExifInterface(is);
            return orientationMatrix(exifInfo.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
        }
        finally
        {
            closeQuietly(is);
        }
    }

    public static Bitmap loadThumbnail(Context context, PhotoEntry model, int width, int height) throws ImageUtilException, IOException
    {
        Bitmap localBitmap;
        // On the branch where UiUtil.isSdkAtLeastQ holds, the thumbnail comes from the MediaStore
        // id, and model.path and EXIF data are not read. Otherwise the file is decoded here.
        if (UiUtil.isSdkAtLeastQ())
        {
            ContentResolver resolver = context.getContentResolver();

            long id = model.imageId;
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            // The size is passed to ContentResolver.loadThumbnail, and its bitmap is returned as
            // is, without further cropping.
            localBitmap = resolver.loadThumbnail(uri, new android.util.Size(width, height), null);
        } else {
            // Read before decoding. A null matrix means no rotation and is passed on as such.
            Matrix localMatrix = exifOrientationMatrix(model.path);
            String localFileName = model.path;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(localFileName, options);
            options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, width, height);
            options.inJustDecodeBounds = false;
            localBitmap = decodeBitmapWithRetry(new FileBitmapLoader(localFileName, options));
            if (localBitmap == null) {
                throw new ImageUtilException(1);
            }
            // The sampled bitmap, the orientation matrix and the requested size go to
            // CenteredBitmap through the retry helper, whose result is returned.
            localBitmap = decodeBitmapWithRetry(new CenteredBitmap(localBitmap, localMatrix, width, height));
        }
        return localBitmap;
    }

    /**
     * 새로운 크기로 bitmap을 새롭게 그린다.
     *
     * @param bitmap 원본 이미지.
     * @param width 바꾸고자 하는 너비.
     * @param height 바꾸고자 하는 높이.
     * @return 새로운 크기로 디코드된 bitmap.
     */
    public static Bitmap scaleBitmap(final Bitmap bitmap, final int width, final int height) throws ImageUtilException
    {
        Bitmap result;
        // The aspect ratio is not preserved: width and height are taken as given, with filtering
        // on.
        result = decodeBitmapWithRetry(new BitmapLoader() {

            @Override
            public Bitmap load()
            {
                return Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
        });
        return result;
    }

    /**
     * Shrinks to fit inside width x height, keeping the aspect ratio, and never enlarges. Width is
     * fitted first, then height, from the original sizes. Example: 800x600 into 400x400 gives
     * 400x300; 400x1200 into 400x400 gives 133x400.
     */
    public static Bitmap fitWithin(Bitmap bitmap, int width, int height)
    {
        if(bitmap != null)
        {
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();

            int pw = bw;
            int ph = bh;
            if(bw > width)
            {
                pw = width;
                ph = bh * pw / bw;
            }

            if(ph > height)
            {
                ph = height;
                pw = bw * ph / bh;
            }

            // Integer division can round a thin side to 0; for example, 1000x1 into 100x100 gives
            // 100x0. createScaledBitmap needs positive sizes, so 1 is the floor.
            if(pw == 0) pw = 1;
            if(ph == 0) ph = 1;
            return Bitmap.createScaledBitmap(bitmap, pw, ph, true);
        }
        return null;
    }

    /**
     * bitmap의 모서리를 둥글게 처리해 준다.
     *
     * @param src 원본 이미지.
     * @param w 바꿀 너비.
     * @param h 바꿀 높이.
     * @return 적용 후 이미지.
     */
    public static Bitmap roundCorners(final Bitmap src, final int w, final int h)
    {
        try
        {
            Bitmap result = decodeBitmapWithRetry(new BitmapLoader()
            {
                @Override
                public Bitmap load()
                {
                    Bitmap scaled = BitmapUtil.scaleSafe(src, w, h);
                    // Unlike cropCircle, a failed scale is checked here and the loader returns
                    // null instead of throwing.
                    if (scaled == null)
                    {
                        return null;
                    }
                    Bitmap output = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(output);

                    final Paint paint = new Paint();

                    final Rect rect = new Rect(0, 0, scaled.getWidth(), scaled.getHeight());
                    final RectF rectF = new RectF(rect);

                    final float pixels = UiUtil.dipToPxLegacy(10);

                    paint.setAntiAlias(true);
                    canvas.drawARGB(0, 0, 0, 0);
                    paint.setColor(Color.GRAY);
                    // The same radius is used on both axes, so each corner is a quarter circle,
                    // and the mask spans the whole scaled bitmap.
                    canvas.drawRoundRect(rectF, pixels, pixels, paint);

                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(scaled, rect, rect, paint);
                    if (!src.equals(scaled))
                    {
                        scaled.recycle();
                    }

                    return output;
                }
            });

            return result;
        }
        catch (Exception e)
        {
            LOG.logFullException(e, "");
            return null;
        }
    }

    public static byte[] toJpegBytes(Bitmap bitmap, int quality)
    {
        if (bitmap != null)
        {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // quality goes straight to compress, which takes 0 to 100. A null bitmap gives null
            // rather than an empty array.
            bitmap.compress(CompressFormat.JPEG, quality, bos);
            return bos.toByteArray();
        }

        return null;
    }

    /**
     * Writes at quality 100, which lossless PNG ignores, and returns the absolute path. Any
     * exception is logged and then surfaces as a RuntimeException after the stream is closed, so
     * callers get either a path or an exception, never null.
     */
    public static String saveBitmap(Bitmap srcBitmap, File dstFile, boolean recycle, Bitmap.CompressFormat format)
    {
        OutputStream out = null;

        try
        {
            // createNewFile returns false for an existing file; the FileOutputStream below then
            // truncates it, so existing content is replaced.
            dstFile.createNewFile();

            out = new FileOutputStream(dstFile);

            srcBitmap.compress(format, 100, out);

            if (recycle)
            {
                // Recycling happens only after compress has returned, and is skipped if writing
                // threw.
                srcBitmap.recycle();
            }

            return dstFile.getAbsolutePath();
        }
        catch (Exception e)
        {
            LOG.logFullException(e, "");
        }
        finally
        {
            try
            {
                if(out != null)
                    out.close();
            }
            catch (IOException e)
            {
                LOG.logFullException(e, "");
            }
        }
        throw new RuntimeException();
    }

    // -----------------------------------------------------------------------------------------
    // image transform (safe)
    // -----------------------------------------------------------------------------------------
    public static Bitmap cropCircleSafe(Bitmap bitmapImg, int pxWidth, int pxHeight)
    {
        try
        {
            // cropCircle returns null for failures inside its own try. This catch also covers
            // exceptions from the DevSettings check, which runs before that try.
            return cropCircle(bitmapImg, pxWidth, pxHeight);
        }
        catch(Exception e)
        {
            LOG.logFullException(e, "");
            return null;
        }
    }
    
    public static Bitmap scaleSafe(Bitmap bitmap, int w, int h) 
    {
        try
        {
            // ImageUtilException and runtime failures alike become a logged null, which callers in
            // this class receive instead of an exception.
            return scaleBitmap(bitmap, w, h);
        }
        catch (Exception e)
        {
            LOG.logFullException(e, "");
            return null;
        }
    }

    public static Bitmap cropSquareCircle(Bitmap src, final int w, final int h, final int radiusDip)
    {
        Bitmap result;
        try
        {
            result = decodeBitmapWithRetry(new BitmapLoader()
            {
                @Override
                public Bitmap load()
                {
                    // Takes the centre square: size is the shorter side, x is the vertical offset
                    // and y the horizontal one, so y is passed first as the left edge. Example
                    // 300x200: size 200, x 0, y 50, so columns 50 to 249 are kept.
                    int size = Math.min(src.getWidth(), src.getHeight());

                    int x = (src.getHeight() - size) / 2;
                    int y = (src.getWidth() - size) / 2;

                    Bitmap squareCrop = Bitmap.createBitmap(src, y, x, size, size);
                    Bitmap scaled = BitmapUtil.scaleSafe(squareCrop, w, h);
                    // The output is exactly w x h, and the same rect serves as source and
                    // destination because scaled was scaled to that size too.
                    Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(output);

                    final Paint paint = new Paint();

                    final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
                    final RectF rectF = new RectF(rect);

                    // radiusDip goes through UiUtil.dipToPxLegacy, and the result is used for both
                    // corner axes.
                    final float pixels = UiUtil.dipToPxLegacy(radiusDip);

                    paint.setAntiAlias(true);
                    canvas.drawARGB(0, 0, 0, 0);
                    paint.setColor(Color.WHITE);
                    canvas.drawRoundRect(rectF, pixels, pixels, paint);

                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(scaled, rect, rect, paint);
                    if (!scaled.equals(src))
                    {
                        scaled.recycle();
                    }
                    // The square crop is an intermediate and is recycled unless it is src itself.
                    if (squareCrop != src)
                    {
                        squareCrop.recycle();
                    }
                    return output;
                }
            });
            return result;
        }
        catch (Exception e)
        {
            LOG.logFullException(e, "");
            return null;
        }
    }

    /**
     * A sepia copy of the bitmap (grey, then tinted brown), used where no "off" image exists, e.g.
     * an unselected sticker tab icon.
     */
    public static Bitmap toSepia(Bitmap src) {
        // Saturation 0 turns each pixel grey. The post-concatenated scale then multiplies r, g and
        // b by 1, 0.95 and 0.82 and leaves alpha unchanged, so a grey of 200 becomes 200, 190,
        // 164.
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.ColorMatrix matrix = new android.graphics.ColorMatrix();
        matrix.setSaturation(0f);
        android.graphics.ColorMatrix tint = new android.graphics.ColorMatrix();
        tint.setScale(1f, 0.95f, 0.82f, 1f);
        matrix.postConcat(tint);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new android.graphics.ColorMatrixColorFilter(matrix));
        new android.graphics.Canvas(out).drawBitmap(src, 0f, 0f, paint);
        return out;
    }
}
