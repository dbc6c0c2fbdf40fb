/*
 * Handles taps on a DocumentAdapter row: it holds the adapter, the row's document and its view
 * holder, and on a click hands the document and holder to the adapter's listener if one is set.
 */
package com.mibera.parisanasri.adapter;

import android.view.View;

import com.mibera.parisanasri.models.model.Document;

class DocumentClickListener implements View.OnClickListener{

  final DocumentAdapter adapter;
  final DocumentAdapter.DocumentViewHolder holder;
  final Document document;

  DocumentClickListener(DocumentAdapter adapter,
                        Document document,
                        DocumentAdapter.DocumentViewHolder holder) {
    this.adapter = adapter;
    this.document = document;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    if (adapter.listener != null) {
      adapter.listener.onDocumentClick(document, holder);
    }
  }
}
