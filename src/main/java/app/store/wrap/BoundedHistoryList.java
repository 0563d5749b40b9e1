/*
 * Wraps another ItemList and caps how many items it holds. addItem appends through the delegate
 * and then removes from the front until the size fits the bound given at construction. Every other
 * call passes straight to the delegate.
 */
package app.store.wrap;

import app.cache.api.ItemList;

import java.util.Vector;

public class BoundedHistoryList implements ItemList {

	public ItemList delegate = null;

	private final int bound;

	public BoundedHistoryList(ItemList delegate, int bound) {
		this.delegate = delegate;
		this.bound = bound;
	}

	@Override
	public synchronized void clear() {
		delegate.clear();
	}

	@Override
	public Vector<Object> toVector() {
		return delegate.toVector();
	}

	@Override
	public synchronized Object get(int index) {
		return delegate.get(index);
	}

	@Override
	public synchronized boolean contains(Object item) {
		return delegate.contains(item);
	}

	@Override
	public synchronized void addItem(Object item) {
		// The list holds at most the bound given at construction. Adding one more removes the
		// oldest item, the one at index 0.
		int maxSize = bound;
		delegate.addItem(item);
		// With bound 3 and items a, b, c, adding d makes the size 4, so a is removed. With a bound
		// of 0 or less, the list is emptied after every add.
		while (delegate.size() > maxSize) {
			delegate.removeItem(delegate.get(0));
		}
	}

	@Override
	public synchronized void removeItem(Object item) {
		delegate.removeItem(item);
	}

	@Override
	public void offerItem(Object item) {
		delegate.offerItem(item);
	}

	@Override
	public boolean isEmpty() {
		return delegate.isEmpty();
	}

	@Override
	public int size() {
		return delegate.size();
	}
}
