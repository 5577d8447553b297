package com.dorrobex.moduleSchedule;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps at most one KKTimer per event name; delay and interval are passed on as seconds.
 */
public class APIModuleSchedule extends UZModule{
	private UZModuleContext mJsModuleContext;
	private Map<String, KKTimer> timerPool = new HashMap<String, KKTimer>();

	public APIModuleSchedule(UZWebView webView) {
		super(webView);
	}

	public  void jsmethod_start(UZModuleContext moduleContext) {
		this.mJsModuleContext = moduleContext;
		String event = moduleContext.optString("event");
		Boolean crycle = moduleContext.optBoolean("crycle");
		Integer delay = moduleContext.optInt("delay");
		Integer interval = moduleContext.optInt("interval");

		// A start for an event already in the pool is ignored, and its first settings stay. Only
		// stop and onClean take events out of the pool.
		if(!timerPool.containsKey(event)){
			KKTimer timer = new KKTimer();
			timer.start(this, event, crycle, delay, interval);
			timerPool.put(event, timer);
		}
		moduleContext.interrupt();
	}

	public void jsmethod_setInterval(UZModuleContext moduleContext){
		String event = moduleContext.optString("event");
		int interval = moduleContext.optInt("interval");

		if(timerPool.containsKey(event)){
			timerPool.get(event).reSchedule(interval);
		}
		moduleContext.interrupt();
	}
	
	public void jsmethod_stop(UZModuleContext moduleContext){
		String event = moduleContext.optString("event");

		if(timerPool.containsKey(event)){
			timerPool.get(event).cancel();
			// A cancelled Timer can't schedule again: a later start makes a new one.
			timerPool.remove(event);
		}
		moduleContext.interrupt();
	}
	
	@Override
	protected void onClean() {
		if (!timerPool.isEmpty()) {
			// 每个 Timer 任务，都得使用 cancel() 杀掉，否则其任务一直在进行
			Iterator<String> it = timerPool.keySet().iterator();
			while(it.hasNext()) {
				String key = it.next();
				timerPool.get(key).cancel();
			}
		}
		// A fresh map lets later starts create new timers instead of finding cancelled ones.
		timerPool = new HashMap<>();
	}
}
