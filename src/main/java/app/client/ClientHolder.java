/*
 * Holds the rule mapper taken from a Builder, plus an array of filter rules that starts with zero
 * length instead of null.
 */
package app.client;

import app.filter.RuleMapper;

import logging.LoggerFactory;

import filters.FilterRule;

import tos.di.Logger2;

public final class ClientHolder {
  public static final Logger2 LOG = LoggerFactory.getLogger(ClientHolder.class);

  public FilterRule[] children = new FilterRule[0];
  public final RuleMapper config;

  public ClientHolder(Builder b) {
    config = b.config;
  }

  public static final class Builder {
    public RuleMapper config;
  }
}
