/*
 * Shows documents as rows with a title, subtitle, icon and type label, and reports row taps with
 * both the document and its view holder. Rows are read from filteredDocuments, a separate list
 * copied in the constructor; it holds the same items as the caller's list but is a different list
 * object. A document with its own icon id shows that icon and a blank type label. A document whose
 * icon is 0 gets a colored icon picked by its type string.
 */
package com.mibera.parisanasri.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibera.parisanasri.R;
import com.mibera.parisanasri.models.model.Document;

import java.util.ArrayList;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {

  /**
   * documents is the caller's list; filteredDocuments is the copy that every count and bind reads.
   */
  private ArrayList<Document> documents, filteredDocuments;
  private Context context;
  /**
   * Holds the most recently inflated row; each onCreateViewHolder call overwrites it.
   */
  private View layout;

  OnDocumentClickListener listener;

  public DocumentAdapter(Context context, ArrayList<Document> documents) {
    this.documents = documents;
    // Building the copy needs documents to be non-null, since the ArrayList copy constructor
    // throws on null.
    this.filteredDocuments = new ArrayList<>(this.documents);
    this.context = context;
  }
  @Override
  public int getItemCount() {
    return (filteredDocuments != null) ? filteredDocuments.size() : 0;
  }

  public DocumentAdapter setOnDocumentClickListener(OnDocumentClickListener listener) {
    this.listener = listener;
    return this;
  }

  @Override
  public void onBindViewHolder(DocumentViewHolder holder, int position) {
    Document item = filteredDocuments.get(position);

    holder.titleText.setText(item.getTitle());
    holder.subtitleText.setText(item.getSubTitle());
    // Set first from the document's own icon id; when that id is 0, the switch below replaces it.
    holder.iconView.setImageResource(item.getIcon());
    holder.iconView.setVisibility(View.VISIBLE);


    // documents without their own icon get one
    // chosen by their file type

    if (item.getIcon() == 0) {

      String type = item.getType();

      holder.typeText.setText(type);

      // Matching is exact and case-sensitive, e.g. "pdf" falls to the default case, which shows
      // the generic file word and the green icon.
      switch (type) {
        case "APK":
          holder.iconView.setImageResource(R.drawable.media_doc_yellow);
          break;
        case "PDF":
          holder.iconView.setImageResource(R.drawable.media_doc_red);
          break;
        case "MP3":
          holder.iconView.setImageResource(R.drawable.media_doc_blue);
          break;
        case "MP4":
          holder.iconView.setImageResource(R.drawable.media_doc_green);
          break;
        default:
          holder.typeText.setText("فایل");
          holder.iconView.setImageResource(R.drawable.media_doc_green);
          break;
      }
    } else {
      holder.typeText.setText("");
    }

    // The holder is passed along so the listener receives the tapped row's views together with its
    // document.
    holder.layoutDocument.setOnClickListener(new DocumentClickListener(this, item, holder));
  }

  @Override
  public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // The row is inflated without a parent, so RecyclerView layout params are set explicitly to
    // make it fill the width and wrap its height.
    layout = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.adapter_document, null);

    DocumentViewHolder viewHolder = new DocumentViewHolder(layout);

    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    layout.setLayoutParams(layoutParams);

    return viewHolder;
  }

  public class DocumentViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup layoutDocument;
    public TextView typeText;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView iconView;

    public DocumentViewHolder(View itemView) {
      super(itemView);
      layoutDocument = (ViewGroup) itemView.findViewById(R.id.layoutDocument);
      typeText = (TextView) itemView.findViewById(R.id.txtType);
      titleText = (TextView) itemView.findViewById(R.id.txtDocumentTitle);
      subtitleText = (TextView) itemView.findViewById(R.id.txtDocumentSubTitle);
      iconView = (ImageView) itemView.findViewById(R.id.imgDocument);
    }
  }

  public interface OnDocumentClickListener {
    void onDocumentClick(Document item, DocumentViewHolder holder);
  }
}
