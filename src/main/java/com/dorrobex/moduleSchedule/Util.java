/*
 * Builds the JSON envelopes sent to the page and turns JSON arrays into Java lists.
 * apiJsonSuccResult passes SUCC_CODE and the message success to apiJsonResult.
 */
package com.dorrobex.moduleSchedule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {
	/**
	 * 成功时的错误码
	 */
	static public int SUCC_CODE = 0;


	/**
	 * 格式化输出
	 *
	 * @param errno
	 *            错误码
	 * @param errmsg
	 *            错误信息
	 * @param result
	 *            返回结果
	 * @return org.json.JSONObject
	 * @throws JSONException
	 */
	static public JSONObject apiJsonResult(Integer errno,
			String errmsg, Map<String, Object> result) throws JSONException {
		JSONObject ret = new JSONObject();

		// 填充主要的信息部分：错误码；错误信息；
		ret.put("errno", errno);
		ret.put("errmsg", errmsg);

		// 填充内容
		if (result != null) {
			JSONObject jsonContent = new JSONObject(result);
			ret.put("result", jsonContent);
		}

		// A null result map leaves out the result key, so only errno and errmsg are returned.
		return ret;
	}

	/**
	 * 格式化成功时的信息；
	 *
	 * @param result
	 *            返回结果
	 * @return org.json.JSONObject 错误码为 SUCC_CODE
	 * @throws JSONException
	 */
	static public JSONObject apiJsonSuccResult(Map<String, Object> result)
			throws JSONException {

		return apiJsonResult(SUCC_CODE, "success", result);
	}
	
	/**
	 * Each element must be a JSON object, and its values are read with getString into a map. If
	 * any element is not an object or a value can't be read, the whole call returns null rather
	 * than a partial list.
	 */
	static public List<Object> jsonArrayToList(JSONArray array) {
		 try {
			 ArrayList<Object> list = new ArrayList<Object>();
			 for (int i = 0; i < array.length(); i++) {
				 JSONObject json = array.getJSONObject(i);
				 Iterator<String> iter = json.keys();
				 Map<String, Object> map = new HashMap<String, Object>();
				 while (iter.hasNext()) {
					 String key = iter.next();
					 map.put(key, json.getString(key));
				 }
				 list.add(map);
			 }
			 return list;
		 } catch (JSONException e) {
			 return null;
		 }
	}
	
}
