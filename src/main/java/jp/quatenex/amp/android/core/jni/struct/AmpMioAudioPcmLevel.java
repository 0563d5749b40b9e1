/*
 * Collects per-participant audio levels: each addPcmLevel wraps an id and level in an
 * AmpKitParticipantAudioState and appends it to a list created on first use, and getPcmLevelList
 * returns that same list, or null if nothing was added.
 */
package jp.quatenex.amp.android.core.jni.struct;

import java.util.ArrayList;

import jp.quatenex.amp.android.constant.AmpKitParticipantState.AmpKitParticipantAudioState;

public class AmpMioAudioPcmLevel {

	private ArrayList pcmLevelList;

	public void addPcmLevel(String id, int pcmLevel) {
		if (pcmLevelList == null) {
			pcmLevelList = new ArrayList();
		}
		AmpKitParticipantAudioState param = new AmpKitParticipantAudioState();
		param.id = id;
		param.pcmLevel = pcmLevel;
		pcmLevelList.add(param);
	}
	
	public ArrayList getPcmLevelList() {
		return pcmLevelList;
	}
}
