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

	public static void bindViewIds(Object paramObject, View paramView) {
		for (Field localObject : paramObject.getClass().getDeclaredFields()) {
		
			ViewIds localViewIds = localObject.getAnnotation(ViewIds.class);
			
			if (localViewIds != null) {
				
				ViewList localViewGroup = new ViewList();
				int[] ids = localViewIds.ids();
		      
				int i = 0;
		      
				int j = ids.length;
		      
				while (i < j) {
		        
					int k = ids[i];
		    	  
					View localView = paramView.findViewById(k);
		        
					if (localView != null) {
					  localViewGroup.addView(localView);
					}
					i++;
				}
				try {
					localObject.setAccessible(true);
					localObject.set(paramObject, localViewGroup);
					localObject.setAccessible(false);
				} catch (Exception localException) {
					throw new RuntimeException("@ViewIds set error..", localException);
				}
			}
		}
	}
	
	public static void bindViewFields(Object paramObject, View paramView) {
		
		for (Field localObject : paramObject.getClass().getDeclaredFields()) {
			
			ViewId localViewId = localObject.getAnnotation(ViewId.class);
			BindView bindView = localObject.getAnnotation(BindView.class);
			if (localViewId != null || bindView != null) {
				
				int viewId = localViewId != null ? localViewId.id() : (bindView.id() != 0 ? bindView.id() : bindView.value());
				View localView = paramView.findViewById(viewId);
				if (localView == null) {
					LOG.d("ViewIdUtils", "@ViewId warning! findViewById() return null.. member=" + localObject.getType().getSimpleName() + " " + localObject.getName());
		        }
				
				if ((localView != null) && (!localObject.getType().isInstance(localView))) {
					throw new AssertionError("@ViewId instance error.. member=" + localObject.getType().getSimpleName() + " " + localObject.getName() + " but actually=" + localView.getClass().getSimpleName());
				}
				if (localView != null) {
					try {
						localObject.setAccessible(true);
						localObject.set(paramObject, localView);
						localObject.setAccessible(false);
					} catch (Exception localException) {
						throw new RuntimeException("@ViewId set error.. member=" + localObject.getType().getSimpleName() + " " + localObject.getName() + " but actually=" + localView.getClass().getSimpleName(), localException);
					}
				}
			}
		}
	}
	
	public static void bindClickMethods(Object paramObject, View paramView) {
		for (java.lang.reflect.Method localObject : paramObject.getClass().getDeclaredMethods()) {
		
			MethodIds localMethodIds = localObject.getAnnotation(MethodIds.class);
		      
			if (localMethodIds != null) {
				
				boolean isTakesView = localObject.getParameterTypes().length == 1;
				int[] ids = localMethodIds.ids();
		        
				for (int i : ids) {
					
					View localView = paramView.findViewById(i);
					if (localView != null) {
						localView.setOnClickListener(new ReflectiveClickListener(isTakesView, localObject, paramObject));
					}
				}
			}
		}
	    
	}
  
  public final void onOperation(Operation operation) {
    String param1 = operation.getParam1(); 
    String param2 = operation.getParam2(); 
    String param3 = operation.getParam3(); 
    ChatReadCache.getInstance().markRead(param1, param2, param3);
  }
}
