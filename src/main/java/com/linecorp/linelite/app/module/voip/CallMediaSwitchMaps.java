/*
 * Holds lookup tables that turn a constant of CallStatus, Connection.MediaType or
 * VideoControl.Personal.VideoEventListener.StreamTarget into a small case number. Each array is as
 * long as its enum's constant list and is indexed by ordinal. Listed constants get numbers from 1
 * upward, and every other slot keeps Java's default 0. The static initializer fills all the tables
 * once, before the class is first used, and sizes them from values(), so adding a constant to an
 * enum keeps every lookup in range.
 */
package com.linecorp.linelite.app.module.voip;

import com.linecorp.andromeda.Connection;
import com.linecorp.andromeda.VideoControl;

public final class CallMediaSwitchMaps {
	
	/**
	 * Only ONGOING is set, so it reads 1 and every other status reads 0.
	 */
	public static final int[] $SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus = new int[CallStatus.values().length];
	public static final int[] $SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$;
	public static final int[] $SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$;
	public static final int[] $SwitchMap$com$linecorp$andromeda$Connection$MediaType;
	public static final int[] $SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$$;
	public static final int[] $SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$$$;
	public static final int[] $SwitchMap$com$linecorp$andromeda$Connection$MediaType$;
	public static final int[] $SwitchMap$com$linecorp$andromeda$Connection$MediaType$$;
	public static final int[] $SwitchMap$com$linecorp$andromeda$VideoControl$Personal$VideoEventListener$StreamTarget;
	public static final int[] $SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$$$$;
	
	static {
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus[CallStatus.ONGOING.ordinal()] = 1;
		// This table numbers five statuses in order; for example OUTGOING reads 2, while COMPLETE
		// and any other unlisted status read 0.
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$ = new int[CallStatus.values().length];
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$[CallStatus.READY_FOR_SEND.ordinal()] = 1;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$[CallStatus.OUTGOING.ordinal()] = 2;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$[CallStatus.READY_FOR_RECEIVE.ordinal()] = 3;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$[CallStatus.INCOMING.ordinal()] = 4;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$[CallStatus.ONGOING.ordinal()] = 5;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$ = new int[CallStatus.values().length];
		// Only COMPLETE maps to 1 here.
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$[CallStatus.COMPLETE.ordinal()] = 1;
		$SwitchMap$com$linecorp$andromeda$Connection$MediaType = new int[Connection.MediaType.values().length];
		// AUDIO_VIDEO reads 1, and other media types, such as AUDIO, read 0.
		$SwitchMap$com$linecorp$andromeda$Connection$MediaType[Connection.MediaType.AUDIO_VIDEO.ordinal()] = 1;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$$ = new int[CallStatus.values().length];
		// This table and the next hold the same two entries, READY_FOR_SEND as 1 and
		// READY_FOR_RECEIVE as 2, but they are separate arrays, so changing one leaves the other
		// as it is.
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$$[CallStatus.READY_FOR_SEND.ordinal()] = 1;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$$[CallStatus.READY_FOR_RECEIVE.ordinal()] = 2;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$$$ = new int[CallStatus.values().length];
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$$$[CallStatus.READY_FOR_SEND.ordinal()] = 1;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$$$[CallStatus.READY_FOR_RECEIVE.ordinal()] = 2;
		$SwitchMap$com$linecorp$andromeda$Connection$MediaType$ = new int[Connection.MediaType.values().length];
		// Same contents as the first MediaType table: only AUDIO_VIDEO is 1.
		$SwitchMap$com$linecorp$andromeda$Connection$MediaType$[Connection.MediaType.AUDIO_VIDEO.ordinal()] = 1;
		$SwitchMap$com$linecorp$andromeda$Connection$MediaType$$ = new int[Connection.MediaType.values().length];
		$SwitchMap$com$linecorp$andromeda$Connection$MediaType$$[Connection.MediaType.AUDIO_VIDEO.ordinal()] = 1;
		// Here AUDIO gets its own number, 2, so a lookup can tell audio-only from audio-video.
		$SwitchMap$com$linecorp$andromeda$Connection$MediaType$$[Connection.MediaType.AUDIO.ordinal()] = 2;
		$SwitchMap$com$linecorp$andromeda$VideoControl$Personal$VideoEventListener$StreamTarget = new int[VideoControl.Personal.VideoEventListener.StreamTarget.values().length];
		// MY_STREAM reads 1 and PEER_STREAM reads 2.
		$SwitchMap$com$linecorp$andromeda$VideoControl$Personal$VideoEventListener$StreamTarget[VideoControl.Personal.VideoEventListener.StreamTarget.MY_STREAM.ordinal()] = 1;
		$SwitchMap$com$linecorp$andromeda$VideoControl$Personal$VideoEventListener$StreamTarget[VideoControl.Personal.VideoEventListener.StreamTarget.PEER_STREAM.ordinal()] = 2;
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$$$$ = new int[CallStatus.values().length];
		// Only INCOMING is set, to 1.
		$SwitchMap$com$linecorp$linelite$app$module$voip$CallStatus$$$$$[CallStatus.INCOMING.ordinal()] = 1;
	}

}
