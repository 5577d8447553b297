/*
 * Runs on the Timer's thread and sends the event name to the module's page as Util's success JSON,
 * with the payload {event: name}.
 */
package com.dorrobex.moduleSchedule;

import android.util.Log;

import com.uzmap.pkg.uzcore.uzmodule.UZModule;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import org.json.JSONException;

public class KKTimerTask extends TimerTask {
	private String event;
	private UZModule module;

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public void setModule(UZModule module) {
		this.module = module;
	}
	@Override
	public void run() {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("event", event);
		// Failures are logged and swallowed, since an exception escaping run would end the Timer's
		// thread and stop every later run.
		try {
			Log.d(event, "kktask run: ");
			if(module == null){
				throw new Exception("module is null");
			}
			module.sendEventToHtml5(event, Util.apiJsonSuccResult(result));
		} catch (JSONException e) {
			Log.e(event + "-error", e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			Log.e(event + "-error", e.getMessage());
			e.printStackTrace();
		}
	}
}
