/*
 * Pairs an image id with its bounds as an Android Rect, built from an origin plus a size.
 */
package app.chat.rich.ui;

import android.graphics.Rect;

public class ImageRect {
	public final Rect bounds;
	public final String id;
	
	public ImageRect(String id,int x, int y, int width, int height) {
		this.id = id;
		// Rect takes right and bottom edges, so the size is added to the origin; for example x=10
		// and width=20 give left=10 and right=30.
		this.bounds = new Rect(x,y,x+width,y+height);
	}

	@Override
	public String toString() {
		return String
				.format("Image(id=%1$s, x=%2$d,y=%3$d,w=%4$d,h=%5$d)",
						id, bounds.left, bounds.top, bounds.width(), bounds.height());
	}
}
