/*
 * Binds annotated members of an object to views under a root view by reflection. bindViews sets
 * single-view fields, then click-handler methods, then view-list fields. Only members declared on
 * the object's own class are scanned, so inherited annotated members stay unbound. The class also
 * handles an operation by marking a chat read in ChatReadCache.
 */
package com.linecorp.linelite.ui.android.common;

import android.view.View;

import com.linecorp.linelite.app.main.chat.ChatReadCache;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.ui.android.annotation.BindView;
import com.linecorp.linelite.ui.android.annotation.MethodIds;
import com.linecorp.linelite.ui.android.annotation.ViewId;
import com.linecorp.linelite.ui.android.annotation.ViewIds;
import com.linecorp.linelite.ui.android.annotation.ViewList;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.chat.api.AppUtilKt;
import app.rpc.result.Operation;

public final class ViewInjector implements OperationHandler {
  
	/**
	 * Each call makes three reflective scans and one findViewById per annotated id. Callers that
	 * bind once per row, such as BindableItem.createView, pay that cost on every bind.
	 */
	public static void bindViews(Object targetClass, View sourceView)
	{
		bindViewFields( targetClass, sourceView );
		bindClickMethods( targetClass, sourceView );
		bindViewIds( targetClass, sourceView );
	}
  
	/** Fills the target's @FieldViewId fields from the views under view. */
	public static void injectViewIds(Object target, View view) {
		AppUtilKt.injectViewIds(target, view);
	}

	/** Sets the target's @MethodViewIds methods as click listeners of their views. */
	public static void injectClickListeners(Object target, View view) {
		AppUtilKt.injectClickListeners(target, view);
	}

	/** Fills the target's @FieldViewIds fields with the lists of their views. */
	public static void injectViewIdArrays(Object target, View view) {
		AppUtilKt.injectViewIdArrays(target, view);
	}

	public static void bindViewIds(Object target, View paramView) {
		for (Field field : target.getClass().getDeclaredFields()) {
		
			ViewIds localViewIds = field.getAnnotation(ViewIds.class);
			
			if (localViewIds != null) {
				
				// A fresh list is built on each call, and ids with no view are skipped. With ids
				// {a, b} and only b present, the field gets a one-view list; if none are found, it
				// gets an empty list rather than null.
				ViewList viewList = new ViewList();
				int[] ids = localViewIds.ids();
		      
				int i = 0;
		      
				int j = ids.length;
		      
				while (i < j) {
		        
					int k = ids[i];
		    	  
					View localView = paramView.findViewById(k);
		        
					if (localView != null) {
					  viewList.addView(localView);
					}
					i++;
				}
				try {
					// Access is opened just for the write and closed again. Any failure stops
					// binding with a RuntimeException tagged @ViewIds.
					field.setAccessible(true);
					field.set(target, viewList);
					field.setAccessible(false);
				} catch (Exception localException) {
					throw new RuntimeException("@ViewIds set error..", localException);
				}
			}
		}
	}
	
	public static void bindViewFields(Object target, View paramView) {
		
		for (Field field : target.getClass().getDeclaredFields()) {
			
			ViewId localViewId = field.getAnnotation(ViewId.class);
			BindView bindView = field.getAnnotation(BindView.class);
			if (localViewId != null || bindView != null) {
				
				// A ViewId id takes priority over BindView. For BindView, a non-zero id is used,
				// and otherwise its value; id 0 with value 5 looks up view 5.
				int viewId = localViewId != null ? localViewId.id() : (bindView.id() != 0 ? bindView.id() : bindView.value());
				View localView = paramView.findViewById(viewId);
				// A missing view is only logged, and the field keeps whatever it held before.
				if (localView == null) {
					LOG.d("ViewIdUtils", "@ViewId warning! findViewById() return null.. member=" + field.getType().getSimpleName() + " " + field.getName());
		        }
				
				// A found view of the wrong type fails hard with an AssertionError before the set,
				// which would otherwise be refused by Field.set.
				if ((localView != null) && (!field.getType().isInstance(localView))) {
					throw new AssertionError("@ViewId instance error.. member=" + field.getType().getSimpleName() + " " + field.getName() + " but actually=" + localView.getClass().getSimpleName());
				}
				if (localView != null) {
					try {
						field.setAccessible(true);
						field.set(target, localView);
						field.setAccessible(false);
					} catch (Exception localException) {
						throw new RuntimeException("@ViewId set error.. member=" + field.getType().getSimpleName() + " " + field.getName() + " but actually=" + localView.getClass().getSimpleName(), localException);
					}
				}
			}
		}
	}
	
	public static void bindClickMethods(Object target, View paramView) {
		for (java.lang.reflect.Method method : target.getClass().getDeclaredMethods()) {
		
			MethodIds localMethodIds = method.getAnnotation(MethodIds.class);
		      
			if (localMethodIds != null) {
				
				// Exactly one parameter means the clicked view is passed; any other count is
				// invoked with no arguments.
				boolean isTakesView = method.getParameterTypes().length == 1;
				int[] ids = localMethodIds.ids();
		        
				for (int i : ids) {
					
					View localView = paramView.findViewById(i);
					if (localView != null) {
						// Each found view gets its own listener, replacing any click listener it
						// had. Ids with no matching view are skipped silently.
						localView.setOnClickListener(new ReflectiveClickListener(isTakesView, method, target));
					}
				}
			}
		}
	    
	}
  
  /**
   * Takes the first three operation params, in order, as chat id, mid and server id, and passes
   * them unchanged to markRead.
   */
  public final void onOperation(Operation operation) {
    String chatId = operation.getParam1(); 
    String mid = operation.getParam2(); 
    String serverId = operation.getParam3(); 
    ChatReadCache.getInstance().markRead(chatId, mid, serverId);
  }
}
