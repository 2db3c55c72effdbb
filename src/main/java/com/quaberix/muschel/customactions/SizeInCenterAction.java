/*
 * Animates an actor growing from zero size to a chosen width and height while its center stays
 * where it was when the action began. begin records the center and sets the start size to zero,
 * then each update interpolates the size and moves the actor so that center is kept.
 */
package com.quaberix.muschel.customactions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SizeToAction;

public class SizeInCenterAction extends SizeToAction {
	private float startWidth, startHeight, endWidth, endHeight;
	private float centerX, centerY;

	public SizeInCenterAction() {
		super();
	}

	/**
	 * Obtains the instance through Actions.action, so it comes from libGDX's action pool, then
	 * sets the end size, duration and interpolation.
	 */
	static public SizeInCenterAction sizeTo(float width, float height,
			float duration, Interpolation interpolation) {
		SizeInCenterAction action = Actions.action(SizeInCenterAction.class);
		action.setSize(width, height);
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	@Override
	protected void begin() {
		if (target != null) {
			centerX = target.getX() + target.getWidth() / 2;
			centerY = target.getY() + target.getHeight() / 2;
			startWidth = 0;
			startHeight = 0;
		}
	}

	/**
	 * Blends start and end size linearly, then places the actor from its new width and height;
	 * e.g. center x 120, end width 80, percent 0.5 gives width 40 and x 100.
	 */
	protected void update(float percent) {
		target.setSize(startWidth + (endWidth - startWidth) * percent,
				startHeight + (endHeight - startHeight) * percent);
		target.setPosition(centerX - target.getWidth() / 2, centerY
				- target.getHeight() / 2);
	}

	public void setSize(float width, float height) {
		endWidth = width;
		endHeight = height;
	}

	public float getWidth() {
		return endWidth;
	}

	public void setWidth(float width) {
		endWidth = width;
	}

	public float getHeight() {
		return endHeight;
	}

	public void setHeight(float height) {
		endHeight = height;
	}

}
