package jp.quatenex.line.android.e2ee.exception;

/**
 * E2EEUtil クラスが例外が発生した場合にスローする例外クラスです。<br>
 */
public class E2EEUtilException extends Exception {

	/**
	 * 例外の原因を表す列挙型です。
	 */
	public static enum Type {
		/** 相手の鍵が存在しない */
		FRIEND_KEY_NOT_EXIST,

		/** グループの鍵が存在しない */
		GROUP_KEY_NOT_EXIST,

		/** 自分の鍵が存在しない */
		MY_KEY_NOT_EXIST,

		/** 自分の鍵が間違った */
		MY_KEY_MISMATCH,

		/** 署名の検証に失敗 */
		SIGNATURE_MISMATCH,

		/** TalkException が発生 */
		TALK_EXCEPTION,

		/** ネットワークエラー */
		NETWORK_ERROR,

		/** その他のエラー */
		OTHER_ERROR,
	}

	/**
	 * Public and mutable. It may be null, because the constructor stores whatever type it is given
	 * without checking.
	 */
	public Type type;

	/**
	 * 例外オブジェクトを生成します。
	 * 
	 * @param type
	 *            例外の種類
	 * @param message
	 *            例外のメッセージ
	 */
	public E2EEUtilException(Type type, String message) {
		super(message);
		this.type = type;
	}

	@Override
	public String toString() {
		// Appends the type in brackets, for example "... [NETWORK_ERROR]", so logs show the cause
		// category.
		return super.toString() + " [" + type + "]";
	}
}
