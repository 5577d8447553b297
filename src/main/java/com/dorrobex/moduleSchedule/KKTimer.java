/*
 * Wraps a java.util.Timer that fires a KKTimerTask once or repeatedly, pushing the event to the
 * module's page. start stores the settings and schedules the task; reSchedule swaps in a new
 * repeating task with a new interval and the stored delay.
 */
package com.dorrobex.moduleSchedule;

import com.uzmap.pkg.uzcore.uzmodule.UZModule;

import java.util.Timer;

public class KKTimer extends Timer {
	private String event ="timer";
	private Boolean crycle = false;
	private Integer delay = 0;
	private Integer interval = 1;
	private KKTimerTask task ;
	private UZModule module;

	public KKTimer () {
	}

	/**
	 * Delay and interval arrive in seconds and are scaled to milliseconds: delay 2 and interval 5
	 * fire first at 2000 ms, then every 5000 ms.
	 */
	public void start(UZModule module, String eventType, Boolean isCrycle, Integer delayTime, int intervalTime) {
		this.module = module;
		this.event = eventType;
		this.crycle = isCrycle;
		this.delay = delayTime;
		this.interval = intervalTime;
		// a TimerTask can only be scheduled once, so a second start replaces it with a fresh one
		if(task != null) {
			task.cancel();
		}
		task = new KKTimerTask();
		task.setModule(module);
		task.setEvent(eventType);
		// Without the cycle flag, the interval is stored but unused and the task runs once.
		if(isCrycle){
			schedule(task, delayTime * 1000, intervalTime * 1000);
		}else{
			schedule(task, delayTime * 1000);
		}
	}

	/**
	 * Always schedules a repeating task, even after a one-shot start, and needs start to have run
	 * first, since only start sets task.
	 */
	public void reSchedule(Integer intervalTime){
			this.interval = intervalTime;
			// a TimerTask can only be scheduled once, so replace it with a fresh one
			task.cancel();
			task = new KKTimerTask();
			task.setModule(module);
			task.setEvent(event);
			schedule(task, delay * 1000, intervalTime * 1000);
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public Boolean getCrycle() {
		return crycle;
	}

	public void setCrycle(Boolean crycle) {
		this.crycle = crycle;
	}

	public Integer getDelay() {
		return delay;
	}

	public void setDelay(Integer delay) {
		this.delay = delay;
	}

	public Integer getInterval() {
		return interval;
	}

	public void setInterval(Integer interval) {
		this.interval = interval;
	}
}
