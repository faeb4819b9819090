package com.hz.core;

import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.ui.UIObject;

/**
 * The request of one page of a server list (mails, rankings, members, news ...): the body ends with
 * short start and short count; the reply has the result byte, then short total (the whole list's
 * size, kept by the paging UI object), then the page's rows.
 */
final class PageRequest {

	private PageRequest() {
	}

	/** Adds start and count to msg and sends it; returns the reply at its rows, or null. */
	static Message send(Message msg, int start, int num, UIObject uiObj) {
		msg.putShort(start);
		msg.putShort(num);
		msg = MsgHandler.waitForResult(msg);
		if (msg != null) {
			int total = msg.getShort();
			if (uiObj != null) {
				uiObj.setTotalNum(total);
			}
		}
		return msg;
	}
}
