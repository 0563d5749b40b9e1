/*
 * Carries the duration of a media source and renders it in a debug string shaped like a full
 * metadata record.
 */
package app.transcode2;

public class MediaMetaInfo
{
    /**
     * Boxed, so an unset duration prints as null; MetaInfoNotifier fills it from the format's
     * durationUs value.
     */
    public Long duration;

    /**
     * Only duration is live: every other key is written with the literal false or null, so the
     * string shows no other property of the media.
     */
    @Override
    public String toString()
    {
        return "MediaMetaInfo{" +
                "hasAudio='" + false + '\'' +
                ", hasVideo='" + false + '\'' +
                ", mieType='" + null + '\'' +
                ", title='" + null + '\'' +
                ", album='" + null + '\'' +
                ", albumArtist='" + null + '\'' +
                ", artist='" + null + '\'' +
                ", author='" + null + '\'' +
                ", writer='" + null + '\'' +
                ", totalBitRate='" + null + '\'' +
                ", videoAvgBitRate='" + null + '\'' +
                ", audioAvgBitRate='" + null + '\'' +
                ", cdTrackNumber='" + null + '\'' +
                ", compilation='" + null + '\'' +
                ", composer='" + null + '\'' +
                ", date='" + null + '\'' +
                ", year='" + null + '\'' +
                ", discNumber='" + null + '\'' +
                ", duration='" + duration + '\'' +
                ", genre='" + null + '\'' +
                ", location='" + null + '\'' +
                ", numberOfTracks='" + null + '\'' +
                ", videoWidth='" + null + '\'' +
                ", videoHeight='" + null + '\'' +
                ", videoRotation='" + null + '\'' +
                ", capturedFps='" + null + '\'' +
                '}';
    }
}
