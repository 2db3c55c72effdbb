/*
 * Animates an actor from its current size to a chosen width and height while keeping its center
 * fixed. begin captures the center and the starting size from the target, then each update
 * interpolates the size and moves the actor so the same center stays.
 */
package com.quaberix.muschel.customactions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SizeToAction;

public class SizeOutCenterAction extends SizeToAction {
	private float startWidth, startHeight, endWidth, endHeight;
	private float centerX, centerY;

	public SizeOutCenterAction() {
		super();
	}

	/**
	 * Factory that obtains a pooled instance through Actions.action and sets the end size,
	 * duration and interpolation.
	 */
	static public SizeOutCenterAction sizeTo(float width, float height,
			float duration, Interpolation interpolation) {
		SizeOutCenterAction action = Actions.action(SizeOutCenterAction.class);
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
			// The start size is the actor's size when the action begins.
			startWidth = target.getWidth();
			startHeight = target.getHeight();
		}
	}

	/**
	 * The position is computed after setSize, from the new width and height; e.g. start width 100
	 * at x 0 (center 50), end width 0, percent 0.5 gives width 50 and x 25.
	 */
	protected void update(float percent) {
		if (target != null) {
			target.setSize(startWidth + (endWidth - startWidth) * percent,
					startHeight + (endHeight - startHeight) * percent);
			target.setPosition(centerX - target.getWidth() / 2, centerY
					- target.getHeight() / 2);
		}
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
