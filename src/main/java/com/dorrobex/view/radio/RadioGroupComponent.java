/*
 * Maps "radio-group" elements to RadioGroup views and turns a change in a group's checked button
 * into a "change" event dispatched through that element's EventHandler.
 */
package com.dorrobex.view.radio;

import android.view.View;
import android.widget.CompoundButton;

import com.dorrobex.engine.ElementNode;
import com.dorrobex.engine.Engine;
import com.dorrobex.engine.event.EventHandler;
import com.dorrobex.engine.node.ElementInfo;
import com.dorrobex.engine.ui.Component;
import com.dorrobex.engine.ui.ElementAttrs;
import com.dorrobex.engine.ui.model.EventData;
import com.app.xto.R;

public class RadioGroupComponent extends Component {
	public RadioGroupComponent(Engine app) {
		super(app);
	}

	@Override
	public View createView(ElementNode node) {
		return createWidget(node);
	}

	@Override
	public String getName() {
		return "radio-group";
	}

	protected void bindChangeEvent(final RadioGroup radioGroup, String event,
								   final boolean isListener) {
		// When isListener is false, null is set, which removes any earlier listener so no change
		// events are sent.
		radioGroup.setOnCheckedListener(!isListener ? null : new RadioGroup.OnCheckedListener(){

			@Override
			public void onChecked(RadioGroup group, CompoundButton button) {
				final EventHandler handler = getEventHandler(group);
				if(handler != null){
					// The value comes from the tag of the newly checked button. A missing tag
					// becomes "" here, whereas getFormValue uses "on".
					String value = (String) button.getTag(R.color.secondary_text_default_material_dark);
					if(value == null){
						value = "";
					}
					EventData data = new EventData();
					data.put("value", value);
					ElementInfo info = ElementAttrs.getElementInfo(group);
					// Element info is attached only when the group has some.
					if(info != null){
						data.setInfo(info);
					}
					handler.dispatch("change", data);
				}
			}

		});
	}

	@Override
	public void bindEvent(String event, View view, String value, boolean isListener) {
		applyRadioGroupAttribute(event, (RadioGroup) view, value, isListener);
	}

	public void applyRadioGroupAttribute(String event, RadioGroup radioGroup,
										 String value, boolean isListener) {
		// Only the value "change" is handled here; any other value falls through to the base
		// Component binding.
		if ("change".equals(value)) {
			bindChangeEvent(radioGroup, value, isListener);
			return;
		}
		super.bindEvent(event, radioGroup, value, isListener);
	}

	public RadioGroup createWidget(ElementNode node) {
		// Each call builds a new group that starts with no selection (getCheckedId returns -1).
		return new RadioGroup(getContext());
	}
}
