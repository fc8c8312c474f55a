/*
 * Holds a single final KnowledgeManager reference set at construction.
 */
package app.view2;

import knowledge.ui.KnowledgeManager;

public final class ServiceHolder {

  public final KnowledgeManager service;

  public ServiceHolder(KnowledgeManager service) {
    this.service = service;
  }
}
