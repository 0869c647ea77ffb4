/*
 * Holds four lists of Dict entries for merchants, brands, areas and targets; none has an
 * initializer, so each is null until its setter runs.
 */
package com.pelribex.bussiness;

import java.util.List;

public class BussinessPublicData {//公共数据

	private List<Dict> merchant;
	private List<Dict> brand;
	private List<Dict> area;
	private List<Dict> targets;
	public List<Dict> getMerchant() {
		return merchant;
	}
	public void setMerchant(List<Dict> merchant) {
		this.merchant = merchant;
	}
	public List<Dict> getBrand() {
		return brand;
	}
	public void setBrand(List<Dict> brand) {
		this.brand = brand;
	}
	public List<Dict> getArea() {
		return area;
	}
	public void setArea(List<Dict> area) {
		this.area = area;
	}
	public List<Dict> getTargets() {
		return targets;
	}
	public void setTargets(List<Dict> targets) {
		this.targets = targets;
	}
	
	
}
