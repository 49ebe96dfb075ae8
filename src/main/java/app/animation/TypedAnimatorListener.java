/*
 * Routes animator lifecycle callbacks by the integer kind fixed at construction, casting the
 * shared target to the type that kind expects. Kind 3 forwards start, end and cancel to a
 * ViewAnimationCallback. Kind 2 reacts only to start. Kinds 0 and 1 act on end by clearing a field
 * of the target. Any other kind falls back to the adapter's empty defaults. A target that does not
 * match its kind fails with ClassCastException when a callback fires.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomappbar.BottomAppBar;

import anim.ClassReference;

import viewanim.ViewAnimationCallback;

public final class TypedAnimatorListener extends AnimatorListenerAdapter
{
	public final Object target;
	public final int kind;
	
	public TypedAnimatorListener(int kind, Object target)
	{
		super();
		this.kind = kind;
		this.target = target;
	}
	
	/**
	 * Always produces kind 3, so every callback goes to the given ViewAnimationCallback.
	 */
	public TypedAnimatorListener(ViewAnimationCallback callback, View decorView)
	{
		super();
		this.kind = 3;
		target = callback;
	}
	
	@Override
	public void onAnimationCancel(Animator animator)
	{
		switch (kind)
		{
			case 3:
				((ViewAnimationCallback) target).onCancel();
				return;
			default:
				super.onAnimationCancel(animator);
				return;
		}
	}
	
	@Override
	public void onAnimationEnd(Animator animator)
	{
		switch (kind)
		{
			case 3:
				((ViewAnimationCallback) target).onEnd();
				return;
			case 1:
				BottomAppBar bool = (BottomAppBar) target;
				bool.getClass();
				bool.x0 = null;
				return;
			case 0:
				((HideBottomViewOnScrollBehavior) target).i = null;
				return;
			default:
				super.onAnimationEnd(animator);
				return;
		}
	}
	
	@Override
	public void onAnimationStart(Animator animator)
	{
		switch (kind)
		{
			case 1:
				((BottomAppBar) target).getClass();
				return;
			case 2:
				((ClassReference) target).controller.setAnimating(true);
				return;
			case 3:
				((ViewAnimationCallback) target).onStart();
				return;
			default:
				super.onAnimationStart(animator);
				return;
		}
	}
}
