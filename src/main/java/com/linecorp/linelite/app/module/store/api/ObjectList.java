package com.linecorp.linelite.app.module.store.api;

import java.util.Vector;

/**
 * 객체 (like Vector) 저장 interface. 데이터의 순서가 보장되어야 하는 컬렉션.
 */
public interface ObjectList {

	/** 항목 갯수를 반환한다. */
	public int size();

	/** index 번째 객체를 반환한다. */
	public Object get(final int index);

	/** 새 객체를 추가한다. */
	public void add(final Object object);

	/** 저장소를 초기화한다. */
	public void clear();

	/** 저장소항목을 제거한다. */
	public void remove(final Object object);

	/** 저장소가 비었는가를 반환한다. */
	public boolean isEmpty();

	/** entry가 포함되어 있는가를 반환한다. */
	public boolean contains(Object entry);

	/** 전체 객체 목록을 반환한다. */
	public Vector<Object> getAll();

	/** 객체를 수정한다. object key에 해당하는 저장소 내용을 변경한다. */
	public void update(Object object);
}
