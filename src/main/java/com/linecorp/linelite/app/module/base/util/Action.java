package com.linecorp.linelite.app.module.base.util;

public interface Action {
	/** 아무 일도 하지 않는 기본 Action */
	public final static Action EMPTY = new NoOpAction();

	void run();
}
