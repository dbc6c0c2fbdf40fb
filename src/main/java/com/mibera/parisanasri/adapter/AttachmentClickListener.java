package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.models.model.Attachment;

/**
 * Relays a download-button tap to the attachment adapter's listener with the row's Attachment and
 * the holder whose views the callback may update.
 */
class AttachmentClickListener implements View.OnClickListener {
	final Attachment attachment;
	final AttachmentAdapter adapter;
	final AttachmentAdapter.AttachmentHolder holder;

	AttachmentClickListener(AttachmentAdapter adapter, Attachment attachment, AttachmentAdapter.AttachmentHolder holder) {
		this.adapter = adapter;
		this.attachment = attachment;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Checked on every tap, so a null listener makes the tap a no-op.
		if (adapter.listener != null)
			adapter.listener.onAttachmentClick(attachment, holder);
	}
}
