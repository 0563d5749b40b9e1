package com.linecorp.linelite.app.main.sticker

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import app.main.menu.SoundPlayer
import app.sticker.StickerSyncPlayerPlayCallback
import app.sticker.StickerSyncPlayerPrepareCallback
import com.linecorp.linelite.ui.android.getTotalDuration
import com.linecorp.linelite.ui.android.runOnUiThread
import java.util.Timer
import java.util.TimerTask

/**
 * 하위 컴포넌트로서 스티커 재생을 담당한다
 *
 * StickerSyncPlayer 인스턴스 하나로 스티커단위로 재생을 제어. 재생 시작, 취소
 * play(), stop() 를 이용해 스티커의 재생 시작, 취소를 한다
 * 여러개의 스티커를 동시에 재생시키려면 인스턴스를 생성해야 한다
 */
class StickerSyncPlayer {
    var stopped = false

    var soundStopped = false
    var isSoundPlaying = false

    var isAnimating = false
    var remainingRepeats = 0

    private lateinit var stickerPlayInfo: StickerPlayInfo
    private lateinit var identifier: String

    var listener: OnCompleteListener? = null

    /**
     * 스티커 1개의 재생을 시작한다
     */
    fun play(stickerPlayInfo: StickerPlayInfo, identifier: String) {
        this.stickerPlayInfo = stickerPlayInfo
        this.identifier = identifier
        stopped = false

        when (getPlayType(stickerPlayInfo.drawable, stickerPlayInfo.soundFilePath)) {
            StickerPlayInfo.PlayType.ANIMATION_SOUND -> {
                // 애니메이션 + 사운드
                stopSound(null)
                cancelAnimation()
                isSoundPlaying = false
                // stopSound leaves soundStopped true, so it is cleared here to let this sticker's
                // sound be played.
                soundStopped = isSoundPlaying
                resetRepeats()

                SoundPlayer.play(identifier, stickerPlayInfo.soundFilePath!!, StickerSyncPlayerPrepareCallback(this))
            }
            StickerPlayInfo.PlayType.ANIMATION -> {
                // 무음 애니메이션
                cancelAnimation()
                resetRepeats()
                repeatAnimation()
            }
            StickerPlayInfo.PlayType.STATIC -> return
            StickerPlayInfo.PlayType.SOUND -> {
                // 사운드만 재생
                stopSound(null)
                isSoundPlaying = false
                soundStopped = isSoundPlaying

                SoundPlayer.play(identifier, stickerPlayInfo.soundFilePath!!, StickerSyncPlayerPlayCallback(this))
            }
            else -> return
        }
    }

    private fun getPlayType(drawable: Drawable?, soundFilePath: String?): StickerPlayInfo.PlayType {
        val isAnimation = drawable is AnimationDrawable
        val hasSound = soundFilePath != null

        return when {
            isAnimation && !hasSound -> StickerPlayInfo.PlayType.ANIMATION
            isAnimation && hasSound -> StickerPlayInfo.PlayType.ANIMATION_SOUND
            // A drawable that is not animated, together with a sound, falls through to STATIC and
            // nothing plays.
            drawable == null && hasSound -> StickerPlayInfo.PlayType.SOUND
            else -> StickerPlayInfo.PlayType.STATIC
        }
    }

    /**
     * 재생을 취소하기 위해 호출. 음향재생 취소, 애니메이션 취소
     */
    fun stop(identifier: String) {
        stopped = true

        stopSound(identifier)

        cancelAnimation()
    }

    private fun stopSound(identifier: String?) {
        if (!soundStopped) {
            if (identifier != null) {
                if (SoundPlayer.identifier == identifier) {
                    // 현재 재생중인 사운드의 취소만 관리, 다른 클래스의 재생중인 사운드가 취소되는것을 방지
                    SoundPlayer.stop()
                }
            } else {
                SoundPlayer.stop()
            }
        }

        soundStopped = true
        isSoundPlaying = false
    }


    fun cancelAnimation() {
        // Cancelling the pending task keeps a queued onFinish from starting another round.
        animationTask?.cancel()
        isAnimating = false
    }

    /* package */ fun repeatAnimation() {
        if (stopped) return

        // Post-decrement, so a repeatCount of 3 plays three rounds. A count of 0 or null plays
        // none and completes at once.
        if (remainingRepeats-- > 0) {
            playAnimation {
                repeatAnimation()
            }
        } else {
            // 애니메이션이 완전종료됬을때 콜백
            cancelAnimation()
            listener?.onComplete()
        }
    }

    /**
     * 애니메이션과 사운드를 처음부터 함께 다시 재생한다. 재생중이면 무시된다
     */
    /* package */ fun repeatAnimationSound() {
        // A new round starts only when neither the animation nor the sound is still marked as
        // running, so a call made while either is busy does nothing.
        if (stopped || isAnimating || isSoundPlaying) return

        if (remainingRepeats-- > 0) {
            playAnimation {
                repeatAnimationSound()
            }
            // Once soundStopped is set, later rounds play the animation alone without sound.
            if (!soundStopped) {
                isSoundPlaying = true
                SoundPlayer.mediaPlayer.seekTo(0)
                SoundPlayer.mediaPlayer.start()
            }
        } else {
            stopSound(identifier)
            cancelAnimation()
            listener?.onComplete()
        }
    }

    /* package */ fun resetRepeats() {
        isAnimating = false
        remainingRepeats = stickerPlayInfo.repeatCount ?: 0
    }

    private var animationTask: TimerTask? = null

    /**
     * 내부적으로 반복재생하는 애니메이션 재생 (onFinish 가 끝나야 다시 실행)
     */
    private fun playAnimation(onFinish: () -> Unit) {
        isAnimating = true

        val drawable = stickerPlayInfo.drawable

        var animationTime: Long? = null
        if (drawable is AnimationDrawable) {
            animationTask = object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer thread, so the flag change and the next round
                    // are posted to the UI thread.
                    runOnUiThread {
                        isAnimating = false
                        onFinish()
                    }
                }
            }

            // Stop before start so every round begins at the first frame.
            drawable.stop()
            drawable.start()

            animationTime = drawable.getTotalDuration()

            // The task fires once, after one full pass through the frames.
            timer.schedule(animationTask, animationTime!!)
        }
    }

    companion object {
        /**
         * One Timer is shared by every instance, so all stickers' frame timers run on a single
         * background thread.
         */
        private var timer = Timer()

        /**
         * Called by the sound callbacks when the sound is prepared, completes or stops; starts the
         * next animation-with-sound round once neither part is running.
         */
        @JvmStatic
        fun notifyState(player: StickerSyncPlayer) {
            player.repeatAnimationSound()
        }
    }

    /** The sound callbacks' name for isSoundPlaying. */
    var playing: Boolean
        get() = isSoundPlaying
        set(value) {
            isSoundPlaying = value
        }

    /** The sound callbacks' name for soundStopped: a stopped sound is not played again. */
    var finished: Boolean
        get() = soundStopped
        set(value) {
            soundStopped = value
        }

    val completionListener: OnCompleteListener?
        get() = listener

    interface OnCompleteListener {
        fun onComplete()
    }
}
