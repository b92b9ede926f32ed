// Placeholder for the OM SDK service script (not shipped).
