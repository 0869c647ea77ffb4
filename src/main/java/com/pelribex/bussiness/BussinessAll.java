/*
 * Bundles the data for an overview: a network-error flag, an Info block, a date-time string, and
 * lists of turnover trend, flow trend and ranking entries, each reached by a plain getter and
 * setter.
 */
package com.pelribex.bussiness;

import java.util.List;

public class BussinessAll {//总览数据
   /**
    * A boxed Boolean that is null until set, so unboxing it in a condition before then throws
    * NullPointerException.
    */
   private Boolean isNetError;
   private Info info;
   private String dateTime_value;
   private List<TurnoverTrend> turnoverTrend;
   private List<FlowTrend> flowTrend;
   private List<Ranking> ranking;
public Boolean getIsNetError() {
	return isNetError;
}
public void setIsNetError(Boolean isNetError) {
	this.isNetError = isNetError;
}
public Info getInfo() {
	return info;
}
public void setInfo(Info info) {
	this.info = info;
}
public String getDateTime_value() {
	return dateTime_value;
}
public void setDateTime_value(String dateTime_value) {
	this.dateTime_value = dateTime_value;
}
public List<TurnoverTrend> getTurnoverTrend() {
	return turnoverTrend;
}
public void setTurnoverTrend(List<TurnoverTrend> turnoverTrend) {
	this.turnoverTrend = turnoverTrend;
}
public List<FlowTrend> getFlowTrend() {
	return flowTrend;
}
public void setFlowTrend(List<FlowTrend> flowTrend) {
	this.flowTrend = flowTrend;
}
public List<Ranking> getRanking() {
	return ranking;
}
public void setRanking(List<Ranking> ranking) {
	this.ranking = ranking;
}
  
}
